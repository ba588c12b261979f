/*
 * Declares an empty class whose only member is a companion object.
 */
package app.dalvelio.reports

class ReportsHolder {

    companion object
}
