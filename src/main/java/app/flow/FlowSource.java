/*
 * Declares a data fetch that takes a completion, plus getters for ratio, enabled flag and config.
 */
package app.flow;

import pa.d_2;

public interface FlowSource {
   Object fetchData(d_2 completion);

   Double getRatio();

   Boolean getEnabled();

   Ha.a_2 getConfig();
}
