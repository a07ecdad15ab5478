// Stand-in for androidx.fragment's Fragment (outside code, not on the served classpath); Glide's
// with(...) overloads name it, and nothing in this project makes fragments.
package androidx.fragment.app;

public class Fragment {
}
