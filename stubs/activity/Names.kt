// Holders for AndroidX activity's classes under the renamed root "activity": the component
// activity PlayerActivity extends. (The AndroidX branch has this file with more names; theirs wins.)
package activity

typealias ComponentActivityBase = androidx.activity.ComponentActivity
