/*
 * Checks the guide parser and the gap filler against pages shaped like the guide site. entry
 * builds one programme block with image, name, hours, genre and summary, a local server serves a
 * whole day, and assertDay compares the filled day as start, end and kind triples. Gaps must
 * become fillers that cover the day from midnight to 23:59:59, and a malformed entry keeps what
 * was read before its fault.
 */
package com.ellarix.canlitv.guide.fetch;

import static com.ellarix.canlitv.TestSupport.serve;
import static com.ellarix.canlitv.TestSupport.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.DateUtils;
import com.ellarix.canlitv.common.Program;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Map;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramFillerTest {
    private final ProgramFiller filler = new ProgramFiller();

    /**
     * The hours text sits between "Saat: " and " (60 dk)", so a bad value such as "belli değil"
     * breaks only the time parsing.
     */
    private static String entry(String title, String hours) {
        return "<div class=\"ProgramFilmExpanded FL\"><div class=\"image FL\"><img src=\"/"
                + title + ".jpg\"></div><div class=\"TimelineName\">" + title + "</div>"
                + "<div class=\"TimelineDuration\">Saat: " + hours + " (60 dk)</div>"
                + "<div class=\"TimelineGenre\">Tür: Haber</div>"
                + "<div class=\"TimelineSummary\">Özet: " + title + " özeti</div></div>";
    }

    private static long at(String hourMin) {
        return DateUtils.getTodayEpochFromHourMin(hourMin);
    }

    /**
     * Checks each entry's start, end and whether it is a filler ("F") or a programme ("P").
     */
    private static void assertDay(ArrayList<Program> day, Object... startEndKind) {
        // Expectations come in threes, so seven entries need 21 values.
        assertEquals(startEndKind.length / 3, day.size());
        for (int i = 0; i < day.size(); i++) {
            Program program = day.get(i);
            assertEquals("start " + i, startEndKind[3 * i], program.getStartTimeS());
            assertEquals("end " + i, startEndKind[3 * i + 1], program.getEndTimeS());
            assertEquals("kind " + i, startEndKind[3 * i + 2],
                    program instanceof GeneralProgram ? "F" : "P");
        }
    }

    @Test
    public void aServedGuidePageIsParsedAndItsGapsFilled() throws Exception {
        HttpServer server = serve(Map.of("/yayin-akisi/atv", "<html><body>"
                + entry("Sabah", "08:00 - 09:30") + entry("Öğle", "10:00 - 11:00")
                + entry("Dizi", "11:00 - 12:00") + entry("Gece", "23:30 - 01:00")
                + "</body></html>"));
        try {
            Channel channel = new Channel.Builder().setName("ATV")
                    .setProgramUrl(url(server, "/yayin-akisi/atv")).build();

            ArrayList<Program> programs = filler.fetchPrograms(channel);

            Program first = programs.get(0);
            assertEquals("Sabah", first.getTitle());
            assertEquals("Sabah özeti", first.getDescription());
            // The picture is the img src as written, relative path included.
            assertEquals("/Sabah.jpg", first.getPicture());
            // Gece runs from 23:30 to 01:00, so its end falls on tomorrow's 01:00 rather than
            // today's.
            long tomorrow = DateUtils.getTomorrowEpochFromHourMin("01:00");
            // The gaps 00:00-08:00, 09:30-10:00 and 12:00-23:30 become fillers. Öğle and Dizi
            // touch at 11:00, so no filler sits between them, and none follows Gece because it
            // runs past midnight.
            assertDay(filler.fillGaps(programs, "picture"),
                    at("00:00"), at("08:00"), "F", at("08:00"), at("09:30"), "P",
                    at("09:30"), at("10:00"), "F", at("10:00"), at("11:00"), "P",
                    at("11:00"), at("12:00"), "P", at("12:00"), at("23:30"), "F",
                    at("23:30"), tomorrow, "P");
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void fillersCoverAnEmptyDayAndTheEndOfTheDay() {
        long dayEnd = DateUtils.getTodayEpochFromHourMinSec("23:59:59");
        // An empty day becomes one filler from 00:00 to 23:59:59.
        assertDay(filler.fillGaps(new ArrayList<Program>(), "picture"), at("00:00"), dayEnd, "F");

        Program midnight = new Program();
        midnight.setStartTimeS(at("00:00"));
        midnight.setEndTimeS(at("06:00"));
        ArrayList<Program> programs = new ArrayList<>();
        programs.add(midnight);
        // A programme that starts at 00:00 needs no leading filler; one filler runs from its end
        // to 23:59:59.
        assertDay(filler.fillGaps(programs, "picture"),
                at("00:00"), at("06:00"), "P", at("06:00"), dayEnd, "F");
    }

    @Test
    public void aBrokenEntryKeepsTheFieldsParsedBeforeTheFailure() {
        Program noHours = new Program(Jsoup.parse(entry("Film", "belli değil"))
                .getElementsByClass("ProgramFilmExpanded FL").first());
        assertEquals("Film", noHours.getTitle());
        assertEquals("Film özeti", noHours.getDescription());
        // The hours text cannot be read, so the start stays 0 while the title and summary survive.
        assertEquals(0, noHours.getStartTimeS());

        Program noGenre = new Program(Jsoup.parse(entry("Maç", "20:00 - 22:00")
                .replace("TimelineGenre", "Other")).body().child(0));
        assertEquals("Maç", noGenre.getTitle());
        assertNull(noGenre.getDescription());
        // With the genre block renamed, the summary and the end stay unset even though the hours
        // are valid, so both are read after the genre.
        assertEquals(0, noGenre.getEndTimeS());
    }
}
