/*
 * Subclasses BoundServiceConnection and overrides both its connected and disconnected callbacks,
 * each of which throws a NullPointerException when invoked.
 */
package com.amazonaws.mobile.client;

import android.content.ComponentName;

import app.ui6.EventHolder;

import connection.BoundServiceConnection;

class OAuth2Utils$1 extends BoundServiceConnection {
    @Override
    public final void onConnected(final EventHolder eventHolder) {
        throw null;
    }
    
    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        throw null;
    }
}
