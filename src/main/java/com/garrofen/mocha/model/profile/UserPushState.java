package com.garrofen.mocha.model.profile;

/**
 * Whether the user gets push notifications.
 */
public class UserPushState {
    public boolean isPush;
}
