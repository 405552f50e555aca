// A cache's storage under the renamed package "cache" (CategoryRequest kind 20 keeps one with a
// synchronized map of entries); it is only held.
package cache

interface CacheBackend
