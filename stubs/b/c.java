// Stand-in for the install referrer client's state listener (obfuscated b.c).
package b;

public interface c {
    void A();

    void B(int code);
}
