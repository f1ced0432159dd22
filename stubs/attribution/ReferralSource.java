// Stand-in for the attribution helper's referral source.
package attribution;

public enum ReferralSource {
    Huawei,
    PlayStore
}
