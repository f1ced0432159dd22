// Stand-in for kotlin-reflect's modality (obfuscated s4.z_2).
package s4;

public interface z_2 {
}
