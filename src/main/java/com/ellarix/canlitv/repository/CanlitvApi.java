/*
 * Reads and writes the app's Firebase Realtime Database data: a per-day online flag, the channel
 * list, per-day program schedules and an app-update entry. Every path except app/update sits under
 * basePath, and day-scoped paths add the device's local date as yyyyMMdd. Reads go through
 * FirebaseHelper.listenOnce or a OneShotListener, so each listener gets one snapshot; writes go
 * through FirebaseHelper.setValue.
 */
package com.ellarix.canlitv.repository;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.Program;

public class CanlitvApi {
    private static String apiVersion = "1_0";
    /**
     * Computed once at class initialization from apiVersion's initial value, giving
     * "api/v1_0/TR/"; reassigning apiVersion later would not change it.
     */
    private static final String basePath = "api/v" + CanlitvApi.apiVersion + "/TR/";
    private static final String baseUrl = "https://app-database.example/" + basePath;

    public static void markOnline() {
        LocalDate today = new LocalDate();
        String date = today.toString("yyyyMMdd");
        // markOnline and loadStatus build the same "status/yyyyMMdd" path, so both touch the
        // current day's node.
        String path = CanlitvApi.getBasePath() + "status/" + date;
        FirebaseHelper.setValue(path, true);
    }

    public static void loadStatus(ValueEventListener listener) {
        LocalDate today = new LocalDate();
        String date = today.toString("yyyyMMdd");
        String path = CanlitvApi.getBasePath() + "status/" + date;
        FirebaseHelper.listenOnce(path, listener);
    }

    public static void loadChannels(ValueEventListener listener) {
        String path = CanlitvApi.getBasePath() + "channels/";
        FirebaseHelper.listenOnce(path, listener);
    }

    /**
     * The query key uses the same getMillis() / 1000 form as the startTimeS keys written by
     * saveProgram.
     */
    public static void loadPrograms(Channel channel, ValueEventListener listener) {
        // One DateTime supplies both the day node and the cutoff, so date and epochSeconds agree
        // even around midnight.
        DateTime now = new DateTime();
        String date = now.toString("yyyyMMdd");
        long epochSeconds = now.getMillis() / 1000;
        String path = CanlitvApi.getBasePath() + "programs/" + date + "/" + channel.getId();
        DatabaseReference ref = FirebaseHelper.getRef(path);
        // endAt(now) then limitToLast(1) selects the program with the latest start key at or
        // before now; for example, keys 72000 and 77400 with now at 75000 return the 72000 entry.
        Query query = ref.orderByKey().endAt(String.valueOf(epochSeconds)).limitToLast(1);
        query.addValueEventListener(new OneShotListener(query, listener));
    }

    public static void saveChannel(Channel channel) {
        String path = CanlitvApi.getBasePath() + "channels/" + channel.getId();
        FirebaseHelper.setValue(path, channel);
    }

    public static void saveProgram(Channel channel, Program program) {
        LocalDate today = new LocalDate();
        String date = today.toString("yyyyMMdd");
        // Programs are keyed by start second under today's date, so two programs on one channel
        // with the same start time overwrite each other.
        String path = CanlitvApi.getBasePath() + "programs/" + date + "/" + channel.getId() + "/" +
                String.valueOf(program.getStartTimeS());
        FirebaseHelper.setValue(path, program);
    }

    private static String getBasePath() {
        return basePath;
    }

    /**
     * Reads the "app/update" entry once.
     * @param listener
     */
    public static void loadAppUpdate(ValueEventListener listener) {
        String path = "app/update";
        FirebaseHelper.listenOnce(path, listener);
    }
}
