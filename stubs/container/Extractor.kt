// media3's Extractor (a container format reader) under the renamed package "container": what an
// extension's constructor makes.
package container

interface Extractor
