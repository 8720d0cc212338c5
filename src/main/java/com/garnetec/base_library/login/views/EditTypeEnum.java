/*
 * Chooses which validation rule LoginEditView applies and whether it turns on email suffix
 * completion.
 */
package com.garnetec.base_library.login.views;

public enum EditTypeEnum {
    EditTypeDefault,
    EditTypeEmail,
    EditTypePsw,
    EditTypeCode,
    EditTypeAddress,
    EditTypeAge,
    EditTypePhone,
}
