/*
 * Carries a bare property map as an AnalyticsEventBase, with no event name and no destination
 * flags.
 */
package analytics.events

class PropertyBag(val props: HashMap<String,Any>) : AnalyticsEventBase() {

}
