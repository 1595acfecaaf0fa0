/*
 * Marker interface that adds nothing to StateEvent.
 */
package app.contract2;

import app.mvi.StateEvent;

public interface ContractScope extends StateEvent {}
