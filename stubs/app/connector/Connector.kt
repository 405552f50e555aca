// Stand-in for Firebase's AnalyticsConnector under the renamed "app.connector" name (Analytics is
// absent here, so no connector is ever provided).
package app.connector

interface Connector
