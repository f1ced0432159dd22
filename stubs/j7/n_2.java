// Stand-in for the attribution helper's referrer listener (obfuscated j7.n_2).
package j7;

public interface n_2 {
    void z(String referrer, long firstTime, long secondTime);
}
