// Stand-in for kotlin-reflect's simple Name (obfuscated q5.f_2).
package q5;

public interface f_2 {
}
