/*
 * Groups event types as nested classes, while the outer class holds no state. Some events carry
 * final data set once in their constructor: a CgIndices, a segToken and scripName, a selected
 * position, a screen code, or a view-pager position. The others have no fields, so only their
 * class tells a receiver what happened.
 */
package air.com.religare.iPhone.markets.index;

import air.com.religare.iPhone.cloudganga.login.CgIndices;

public class MessageTokenEvent {
    public MessageTokenEvent() {
    }

    public static class IndexDetailEvent {
        public final CgIndices message;
        public IndexDetailEvent(CgIndices message){
            this.message = message;
        }

    }

    public static class IndexBackPressEvent{

    }

    public static class MarketBackPressEvent{

    }
    public static class AddIndexBackPressEvent{

    }
    public static class DerivativeScripClickEvent{
       public final String segToken,scripName;

        public DerivativeScripClickEvent(String segToken,String scripName) {
            this.segToken = segToken;
            this.scripName = scripName;
        }
    }
    public static class SectorPerfDetailEvent{
        public final int selectedPosition;

        public SectorPerfDetailEvent(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    public static class SubscribeScreenEvent{

        public final int screenCode;

        public SubscribeScreenEvent(int screenCode) {
            this.screenCode = screenCode;
        }
    }

    public static class ReSubscribeMarketMoverEvent{

    }

    public static class ShowFingerPrint{

    }

    public static class disableFingerPrint{

    }


    public static class SwitchViewPagerEvent{
        public final int position;


        public SwitchViewPagerEvent(int position) {
            this.position = position;
        }
    }

    public static class GetMaturityDate{

    }
}
