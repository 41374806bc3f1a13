/*
 * Lists the channels to load. ProgramFetcher.refresh walks values() in this declaration order, and
 * ChannelFactory.create needs a case for each value.
 */
package com.ellarix.canlitv.guide.fetch;

public enum  ChannelId {
    ATV,
    STAR,
    SHOW_TV,
    TRT_1,
    TV8,
    NTV,
    CNN_TURK,
    NTV_SPORT,
    TRT_SPORT,
    HABER_TURK,
    KANAL_24,
    KANAL_7,
    A_HABER,
    TV2,
    FLASH_TV,
    KANAL_A,
    TV_NET,
    TV_360,
    TRT_HABER,
    TRT_MUZIK,
    DISNEY_CHANNEL,
}
