// A file writer as the merged class app.net.NetworkUtils declares itself (missing from the first
// commit and named only there); its writing members are TypefaceSource's.
package app.io

interface FileWriter
