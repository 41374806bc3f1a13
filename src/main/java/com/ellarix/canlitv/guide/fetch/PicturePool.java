/*
 * Hands out one picture URL per call, drawn at random and removed from a fixed list, so no URL
 * repeats until the list runs out. After that, every call returns defaultPicture. The list is
 * filled once in the constructor and never refilled, so an instance supplies at most 21 distinct
 * pictures over its lifetime. ProgramFetcher draws one per channel on each refresh.
 */
package com.ellarix.canlitv.guide.fetch;

import java.util.ArrayList;
import java.util.Random;

public class PicturePool {
    /**
     * Shrinks by one on every nextPicture call while it is non-empty.
     */
    ArrayList<String> pictures = new ArrayList<String>();
    /**
     * Returned once pictures is empty. It is never removed, so it can be returned any number of
     * times.
     */
    String defaultPicture = "http://www.hurriyet.com.tr/tv-rehberi/images/000" +
            "/000000.gif";
    /**
     * One unseeded Random per pool, so the picture each channel receives differs between runs.
     */
    private Random random = new Random();

    public PicturePool(){
        fillPictures();
    }

    /**
     * Each add joins three literals into one URL. Insertion order does not decide which channel
     * gets which picture, because nextPicture picks a random index.
     */
    private void fillPictures(){
        pictures.add("https://lh3.googleusercontent" +
                ".com/Fitc77EsPVg4OQ64IUbIi8TV_smwd8QqoRWahV8k4TE-7YiJ7UIe22HtYgP6m3SX" +
                "byxoTpi1McmVdJvHiehnTrt05aNkgHv1=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/x4BF7Dnhq6rn4-Z-EXo7wyM1K9mITgQbCtcgHmPHBjmKFSyu4pLYCIdz8ClhEVJ6" +
                "ZvXKA4uN2lC6IP2OSAf4-fDM8xE4ND_P=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/IyhqeSZOAm2CyR6o1nbXixkIyAS9AfTmGDn_xhKDeFNFj5OLtDA78guMm9c4b59Q" +
                "ohqcBCcCU4bKbv_BGyfpxZeVkoUVoApU=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/g8PbJ3q2afKSSSTlR195k_0k_QnKSR-iJdw2sHDO5045ZIF-RyPAEscWVblLQs9l" +
                "x7rF57lau_kWJ4vcOPU4nLR3U1ftS1er=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/oeQJwUPGSuFtqtG5__gP13fQWVWVQMj7WXXUPF8QVl40Ti544ASUskwyRjWqlM4L" +
                "XFMiADxB43ob-rpTTuIlyAqLajZy2Ga-=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/Vo5qg5FKQdOqESrd2GRosdxe2P-kf4V1eFnIReh2m-S2C7D2PfBHBw_yoT5q3kmZ" +
                "7n5q5QoumuJ3HOg90j0231lQ4ghCE8Kc=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/EHY73cVe555qJqKy3dZOmlgjbm7IBr8n4npQ_7hZgqqCQQG1w8221Aum50siCh6v" +
                "yjbUpG5QMYxZez_WBwVdP1LZHvFO3Zsh=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/06qoe15v70rDOxHoMx2fDESj-BU8mPAQa4rJmp-evxAiHLUxneaQ14B5KmO1VkHk" +
                "fcmWlolBc87ZBRhKV5fFRO1P86x3-iE0=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/xxUjg9_5jZoLwrhbmmaxCC529-qgGp2HE8dDALKf7ISzN3tbQCHxjAx9CUA88rv4" +
                "E409-z-3CsuQzElmUo7R4CEeLiQp4O1a=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/En3qoy4pX2CQhkfjx0_7YkCRNNpLchl5iGSR3ohZJRmJauxVgfwG4CEHRCGtT8iqoLvG_" +
                "tlzJlbyFmUf2IrWIwvxvBJX7P4=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/tzBjb5ZFmpuaPAaxYUZQQzqGY8fV-hlJUkDKU-eLhL4GPP__1f3m56qnvXVaZnCc" +
                "mntjPRU3Q6wyp7EDyo_u9nSd-i2RsIE=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/92A2WidKaGNGjPRKPCVk_nLCeZxwyMemCL7Anj4ycl0tbuJrlzBa5FI6NtIJG3NZ" +
                "j3yom6-7_3-ix3tTu1HXkJMb5CsjFv96=w5760-h3600-rw-no");

        // These nine plus the twelve above bring the list to 21 entries, the same as the number of
        // ChannelId values. A single refresh of a new fetcher therefore gives each channel a
        // distinct picture and never falls back to the default.
        pictures.add("https://lh3.googleusercontent" +
                ".com/bAG-vdt5ZdLve2wn1HUzu8pf3hojeamderiqVc-v-NCK6AEeDMGVskuCAPSvAFKa" +
                "VAiA5u72-BhYfx81L6-0U0vA_sPejQLn=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/zbt7uMtIvYWWi2LA93UnAoZc5aleezBwXBrf-Zy96XXLIjW4jRFU_fF1xR787n6lmm" +
                "EiNBzhx0-2eAUU1aJq0CUVi6ZgXrs3uQ=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/oBpoLZNcl5Tt-t33e-CArtOsn0YGGmKKZW_ugpFWmj6TbqvQPcOPBAy-" +
                "7w3JadfSsuJcnWGIIQf3wRKtY7xfH7gDBFZLX73zKA=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/cwY_ubwwBZqth_LCalJrsNjdNiR3mD0zsHtyvJ5aBUaTN2KiDfRwaCD1QRBCVorV" +
                "feoMlMluD-VrEVm8Hq5onF_pj_SZZU-m=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/lfl-DfhwuAtwwzCxFGZiJW7c7btdIB_sellrOe23kAUqqGLJXWeSXqN8wieyz-qF" +
                "ot4GUXNcxUOVFQzkO97ytQXh6V5ojnya=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/0iTNt1sZ4KFyKT72krAmgDS47DLKKdoZ08umRvlkd0nIdxQquG8c-E0PQecERIC5" +
                "JEoE6f44xAVq4V2AfAdcpgskpexDtF2jtA=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/GLNB_KtPAWJT_7xa6QG2qxsM9wKwm5FIRt2Q82GWAgd4_RmBs37jwNOGkRk6azABb" +
                "QOyirchCiV3SyLA1D3M0A3Wa9hKgR09=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/NiqE8ukheVPOQgeparG1McYe8tr8OinGtFTYk7MfxQ8sdIQjfJXk6RKIIUylsp3wl" +
                "HB-9J1C8RyPtSFbv64MITZeYfdvjKYLMQ=w5760-h3600-rw-no");
        pictures.add("https://lh3.googleusercontent" +
                ".com/1_h8p9sSTo8TDV1IVNDviT2feOERh5SXWB7uc1EsA6aeFFmh_reDuOihyhAeH__f7" +
                "TF1TH8LjZFLjVJktR8lHCPm7IN2olU76A=w5760-h3600-rw-no");
    }

    /**
     * Example: with 21 entries, nextInt(21) picks an index from 0 to 20, and remove returns that
     * URL and leaves 20. On the 22nd call, size is 0 and defaultPicture comes back.
     */
    public String nextPicture(){
        int size = pictures.size();
        // The size check also keeps nextInt from receiving 0, which it rejects with
        // IllegalArgumentException.
        return (size == 0) ? defaultPicture : pictures.remove(random.nextInt(size));
    }
}
