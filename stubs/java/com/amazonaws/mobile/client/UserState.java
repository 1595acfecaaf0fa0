// Stand-in for AWS Mobile Client's user states (the one the stand-in answers).
package com.amazonaws.mobile.client;

public enum UserState { SIGNED_OUT }
