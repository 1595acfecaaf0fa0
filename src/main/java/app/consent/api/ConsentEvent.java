/*
 * Marker interface with no members that makes consent events StateEvent values.
 */
package app.consent.api;

import app.mvi.StateEvent;

public interface ConsentEvent extends StateEvent {}
