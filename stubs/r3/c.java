// Stand-in for the attribution helper's referral source (obfuscated r3.c).
package r3;

public enum c {
    Huawei,
    PlayStore
}
