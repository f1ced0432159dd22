// Stand-in for kotlin-reflect's callable member kind (obfuscated s4.c).
package s4;

public interface c {
}
