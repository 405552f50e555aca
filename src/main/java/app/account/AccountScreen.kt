// The account panel's two faces, missing from the tree (app/panel/StateSetter kinds 9-11 set
// them): the sign-in form and the account's information.
package app.account

enum class AccountScreen { LOGIN, INFO }
