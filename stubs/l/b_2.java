// Stand-in for the kotlin-reflect owner of Holder's function copy builder.
package l;

public interface b_2 {
}
