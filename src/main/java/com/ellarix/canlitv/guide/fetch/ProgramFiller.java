/*
 * Scrapes one channel's schedule page with Jsoup into Program objects. It then builds a new list
 * covering today from 00:00:00 to 23:59:59, inserting GeneralProgram placeholders wherever the
 * scraped programs leave time uncovered. fillGaps compares only neighbouring programs, so it
 * relies on the input being in start-time order.
 */
package com.ellarix.canlitv.guide.fetch;

import org.jsoup.Jsoup;

import android.text.TextUtils;

import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.DateUtils;
import com.ellarix.canlitv.common.Program;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class ProgramFiller {

    public ArrayList<Program> fetchPrograms(Channel channel){
        ArrayList<Program> programs = new ArrayList<>();

        // A null or empty program URL skips the network entirely and returns an empty list, which
        // fillGaps turns into one all-day general program.
        if (!TextUtils.isEmpty(channel.getProgramUrl())) {
            try {
                for (Element programElement : Jsoup.connect(channel.getProgramUrl()).get()
                        .getElementsByClass("ProgramFilmExpanded FL"))
                    programs.add(new Program(programElement));
            } catch (IOException e) {
                // The exception can only come from the request, before any program is added. The
                // list comes back empty and the channel falls back to the all-day placeholder.
                e.printStackTrace();
            }
        }
        return programs;
    }

    // fill the gaps before, between and after the programs with general programs
    public ArrayList<Program> fillGaps(ArrayList<Program> programs, String picture){
        ArrayList<Program> filledPrograms = new ArrayList<Program>();

        // No scraped programs gives exactly one GeneralProgram spanning the whole day.
        if (programs.isEmpty())
            filledPrograms.add(new GeneralProgram(picture));
        else {
            // Example: if the first program starts at 06:30, a filler from 00:00:00 to 06:30 goes
            // in first.
            fillFromMidnight(programs.get(0), filledPrograms, picture);
            int numberOfPrograms = programs.size();
            for (int index = 0; index < numberOfPrograms; ++index) {
                // The last index has no successor, so it is padded to the end of the day instead.
                // Each branch adds the current program before any filler that follows it, which
                // keeps the output in time order.
                if (index + 1 >= numberOfPrograms)
                    fillUntilEndOfDay(filledPrograms, programs.get(index), picture);
                else
                    fillBetween(filledPrograms, programs.get(index), programs.get(index + 1),
                            picture);
            }
        }

        return filledPrograms;
    }

    public void fillFromMidnight(Program firstCurrentProgram, ArrayList<Program> filledPrograms,
                                 String picture){
        long dayStartTimeS = DateUtils.getTodayEpochFromHourMinSec("00:00:00");
        long firstProgramStartTimeS = firstCurrentProgram.getStartTimeS();

        // A first program starting at or before midnight gets no leading filler.
        if (dayStartTimeS < firstProgramStartTimeS) {
            GeneralProgram generalProgram = new GeneralProgram(picture);
            generalProgram.setStartTimeS(dayStartTimeS);
            generalProgram.setEndTimeS(firstCurrentProgram.getStartTimeS());
            filledPrograms.add(generalProgram);
        }
    }

    private void fillUntilEndOfDay(ArrayList<Program> filledPrograms, Program lastCurrentProgram,
                            String picture){
        filledPrograms.add(lastCurrentProgram);

        long dayEndTimeS = DateUtils.getTodayEpochFromHourMinSec("23:59:59");
        long lastProgramEndTimeS  = lastCurrentProgram.getEndTimeS();

        // Example: if the last program ends at 23:00:00, a filler runs from 23:00:00 to 23:59:59.
        // Ending at or after 23:59:59 adds nothing.
        if (lastProgramEndTimeS  < dayEndTimeS) {
            GeneralProgram generalProgram = new GeneralProgram(picture);
            generalProgram.setStartTimeS(lastCurrentProgram.getEndTimeS());
            generalProgram.setEndTimeS(dayEndTimeS);
            filledPrograms.add(generalProgram);
        }
    }

    private void fillBetween(ArrayList<Program> filledPrograms, Program currentProgram,
                             Program nextProgram, String picture){
        filledPrograms.add(currentProgram);

        long currentProgramEndTimeS = currentProgram.getEndTimeS();
        long nextProgramStartTimeS = nextProgram.getStartTimeS();

        // Example: if a program ends at 20:00 and the next starts at 20:45, a filler covers 20:00
        // to 20:45. Touching or overlapping programs get no filler and are kept as scraped.
        if (currentProgramEndTimeS < nextProgramStartTimeS) {
            GeneralProgram generalProgram = new GeneralProgram(picture);
            generalProgram.setStartTimeS(currentProgram.getEndTimeS());
            generalProgram.setEndTimeS(nextProgram.getStartTimeS());
            filledPrograms.add(generalProgram);
        }
    }
}
