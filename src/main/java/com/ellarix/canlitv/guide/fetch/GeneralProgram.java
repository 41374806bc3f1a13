/*
 * A placeholder Program with a fixed title and description that spans today from 00:00:00 to
 * 23:59:59. ProgramFiller narrows its times with setters so that it covers only the gaps between
 * scraped programs.
 */
package com.ellarix.canlitv.guide.fetch;

import com.ellarix.canlitv.common.DateUtils;
import com.ellarix.canlitv.common.Program;

public class GeneralProgram extends Program {
    public GeneralProgram(String picture){
        setTitle("Genel yayın");
        setDescription("Günlük yayın akışı (haber, eylence ve güncel tv programları)");
        setPicture(picture);
        applyDayRange();
    }

    private void applyDayRange(){
        setStartTimeS(DateUtils.getTodayEpochFromHourMinSec("00:00:00"));
        setEndTimeS(DateUtils.getTodayEpochFromHourMinSec("23:59:59"));
    }
}
