/*
 * Marker interface with no members that makes consent effects StateEffect values.
 */
package app.consent.api;

import app.mvi.StateEffect;

public interface ConsentEffect extends StateEffect {}
