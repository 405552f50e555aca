// Holder for Firebase Database's token provider type under the short name "q6.u_2", as
// PlayerController's merged database-config code checks its providers with it.
package q6

interface u_2
