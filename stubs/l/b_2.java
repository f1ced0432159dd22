// Stand-in for the kotlin-reflect owner of Holder's function copy builder (obfuscated l.b_2).
package l;

public interface b_2 {
}
