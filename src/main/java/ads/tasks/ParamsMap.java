package ads.tasks;

import java.util.HashMap;

/**
 * Plain subclass of {@link HashMap}.
 */
public final class ParamsMap extends HashMap {
}
