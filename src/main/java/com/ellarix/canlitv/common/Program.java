/*
 * Parses one schedule entry from a jsoup HTML element into a record of title, image, genre,
 * summary and start/end epoch seconds, which CanlitvApi.saveProgram stores. The constructor reads
 * five class-named child elements, strips label prefixes from genre and summary, cuts the time
 * range out of the date text and converts it through DateUtils. The sanitize steps must run before
 * extractTime, which expects date already reduced to "HH:mm-HH:mm".
 */
package com.ellarix.canlitv.common;

import android.support.annotation.Keep;

import org.jsoup.nodes.Element;

@Keep
public class Program {
    String picture;
    String title;
    String date;
    String type;
    String description;
    long startTimeS;
    long endTimeS;

    public Program() { }

    public Program(Element element) {
        // Any failure, such as a missing element making first() return null or a date without "-",
        // lands in the catch; fields not yet reached keep their defaults (null, or 0 for the
        // times).
        try {
            title = element.getElementsByClass("TimelineName").first().text();
            date = element.getElementsByClass("TimelineDuration").first().text();
            picture = element.getElementsByClass("image FL").first().getElementsByTag("img").attr("src");
            type = element.getElementsByClass("TimelineGenre").first().text();
            description = element.getElementsByClass("TimelineSummary").first().text();
            sanitizeType();
            sanitizeDescription();
            sanitizeDate();
            extractTime();
        } catch (Exception e) {
            // Incomplete entries keep whatever fields were parsed so far
        }
    }

    private void extractTime() {
        String[] parts = date.split("-");
        String start = parts[0];
        String end =  parts[1];
        startTimeS = DateUtils.getTodayEpochFromHourMin(start);
        endTimeS = DateUtils.getTodayEpochFromHourMin(end);
        // Example: "23:30-01:00" gives a start at 23:30 today; 01:00 today is earlier, so the end
        // is recomputed as 01:00 tomorrow, a 90-minute span.
        if (endTimeS < startTimeS) {
            endTimeS = DateUtils.getTomorrowEpochFromHourMin(end);
        }
    }

    private void sanitizeDate() {
        // Example: "Saat: 20:00 - 21:30 (90 dk)" becomes "20:00 - 21:30 (90 dk)", then loses " (90
        // dk)" and all whitespace, giving "20:00-21:30"; text without the "Saat: " label leaves
        // date empty.
        String[] words = date.split("Saat: ");
        if (words.length > 1) {
            date = words[1];
        } else {
            date = "";
        }
        words = date.split(" \\(");
        date = words[0];
        date = date.replaceAll("\\s+","");
    }

    private void sanitizeDescription() {
        // Only the text between the first and any second "Özet: " label is kept; with no label the
        // summary becomes empty rather than null, unlike sanitizeType.
        String[] words = description.split("Özet: ");
        if (words.length > 1) {
            description = words[1];
        } else {
            description = "";
        }
    }

    /**
     * Keeps the text after "Tür:", or sets type to null when the marker is absent.
     */
    private void sanitizeType() {
        String[] words = type.split("Tür:");
        if (words.length > 1) {
            type = words[1];
        } else {
            type = null;

        }
    }

    public String getDescription() {
        return description;
    }

    public long getEndTimeS() {
        return endTimeS;
    }

    public String getPicture() {
        return picture;
    }

    public long getStartTimeS() {
        return startTimeS;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTimeS(long endTimeS) {
        this.endTimeS = endTimeS;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStartTimeS(long startTimeS) {
        this.startTimeS = startTimeS;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Program{" +
                "picture='" + picture + '\'' +
                ", title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                ", description='" + description + '\'' +
                ", startTimeS=" + startTimeS +
                ", endTimeS=" + endTimeS +
                '}';
    }
}
