// Stand-in for the bid of a Bigo ad (InterstitialAd.getBid()).
package sg.bigo.ads.api;

public class Bid {
    public final double price;
    public boolean won;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Ignores both arguments, unlike Bigo, which reports them.
     */
    public void notifyWin(double secondPrice, String secondBidder) {
        won = true;
    }
}
