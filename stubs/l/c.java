// Stand-in for the outside source a rope balancer Holder is made for.
package l;

public class c {
}
