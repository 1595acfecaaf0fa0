// Stand-in for AWS Mobile Client's user state.
package com.amazonaws.mobile.client;

public final class UserStateDetails {
    private final UserState userState;

    public UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
