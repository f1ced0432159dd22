// Stand-in for kotlin-reflect's function descriptor that Holder's copy builder builds (obfuscated j6.a_2).
package j6;

public class a_2 implements s4.v_2 {
}
