// Stand-in for kotlin-reflect's modality.
package reflect;

public interface Modality {
}
