/*
 * Marker interface without members; callers cast it to a concrete query holder.
 */
package app.debug.db

interface DebugQueryable
