// A serializer as the serializer cache holds it, under the renamed "serializers" name (no member is
// called).
package serializers

interface Serializer
