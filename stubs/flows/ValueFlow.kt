// Holder for kotlinx.coroutines' StateFlow under the renamed name "flows.ValueFlow".
package flows

typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<Any?>
