// Stand-in for gRPC's message marshaller under the short name "E9", written from
// app/protostream/DefaultInstanceParser: no gRPC runs here, so it adds no member.
package E9;

public interface c0_2 {
}
