package action

/**
 * Marker of every event a screen's shared view model sends to its host (activity or host
 * fragment); the host narrows it to its own event type.
 */
interface RestoredActionMarker
