// Stand-in for the outside source a rope balancer Holder is made for (obfuscated l.c).
package l;

public class c {
}
