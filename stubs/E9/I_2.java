// Stand-in for gRPC's stream kinds under the short name "E9" (a stream that knows its length and can be
// drained), written from app/protostream/ProtoInputStream: no gRPC runs here, so it adds no member.
package E9;

public interface I_2 {
}
