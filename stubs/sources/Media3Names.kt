// The listener a media3 composite source forwards its children's events through, with the source
// (owner) it works for, under the renamed package "sources".
package sources

class ForwardingListener(@JvmField val owner: Any?)
