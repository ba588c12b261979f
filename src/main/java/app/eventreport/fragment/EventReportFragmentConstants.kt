/*
 * Declares a class whose companion object has no members.
 */
package app.eventreport.fragment

class EventReportFragmentConstants {
    companion object
}
