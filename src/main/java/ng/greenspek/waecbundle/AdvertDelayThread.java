/*
 * Waits ADVERT.delaySeconds seconds on a background thread, then opens
 * AndroidDashboardDesignActivity from the given ADVERT activity and finishes it; an interrupted
 * sleep just proceeds early.
 */
package ng.greenspek.waecbundle;

import android.content.Intent;

class AdvertDelayThread extends Thread {

    final ADVERT advert;

    @Override
    public void run() {

        try{
            Thread.sleep(ADVERT.delaySeconds * 1000L);
        }catch (Exception e ) {

        }

        Intent mystartIntent = new Intent(advert, AndroidDashboardDesignActivity.class);
        advert.startActivity(mystartIntent);

        advert.finish();
    }


    AdvertDelayThread(ADVERT advert) {
        this.advert = advert;
    }
}
