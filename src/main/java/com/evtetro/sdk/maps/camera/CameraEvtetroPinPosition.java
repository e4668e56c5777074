/*
 * Camera position made of a target string, zoom, tilt, bearing and an optional padding array,
 * which can travel in Android Parcels and be compared by value. writeToParcel and the Parcel
 * constructor must use the same field order (bearing, target, tilt, zoom, then padding), or values
 * land in the wrong fields. equals and hashCode cover the same five fields, so equal positions
 * hash alike.
 */
package com.evtetro.sdk.maps.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Arrays;

public class CameraEvtetroPinPosition implements Parcelable {
    /**
     * A constant declaring how this parcelable can be used.
     */
    public static final Parcelable.Creator<CameraEvtetroPinPosition> CREATOR
            = new Parcelable.Creator<CameraEvtetroPinPosition>() {
        public CameraEvtetroPinPosition createFromParcel(Parcel in) {
            return new CameraEvtetroPinPosition(in);
        }

        public CameraEvtetroPinPosition[] newArray(int size) {
            return new CameraEvtetroPinPosition[size];
        }
    };
    @Keep
    public final String target;
    @Keep
    public final double zoom;
    @Keep
    public final double tilt;
    @Keep
    public final double bearing;
    @Keep
    public final double[] padding;

    @Keep
    public CameraEvtetroPinPosition( String target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
        this.padding = padding;
    }


    CameraEvtetroPinPosition(Parcel in) {
        // bearing is read first because writeToParcel writes it first; reading in any other order
        // would shift every value into the wrong field.
        double bearingIn = in.readDouble();
        target = in.readString();
        tilt = in.readDouble();
        zoom = in.readDouble();
        bearing = bearingIn;

        // padding is stored as its length followed by each value; -1 marks a null array
        int length = in.readInt();
        // A length of 0 rebuilds an empty array, which differs from null: equals tells the two
        // apart and toString prints [] instead of null.
        if (length > -1) {
            padding = new double[length];
            for (int index = 0; index < length; index++) {
                padding[index] = in.readDouble();
            }
        } else {
            padding = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        double bearingIn = bearing;
        out.writeDouble(bearingIn);
        out.writeString(target);
        out.writeDouble(tilt);
        out.writeDouble(zoom);

        if (padding != null) {
            out.writeInt(padding.length);
            for (double value : padding) {
                out.writeDouble(value);
            }
        } else {
            // Writing -1 instead of a length lets the reader restore null rather than an empty
            // array.
            out.writeInt(-1);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CameraEvtetroPinPosition position = (CameraEvtetroPinPosition) o;

        if (target != null ? !target.equals(position.target) : position.target != null) {
            return false;
        }
        if (zoom != position.zoom) {
            return false;
        }
        if (tilt != position.tilt) {
            return false;
        }
        if (bearing != position.bearing) {
            return false;
        }
        // Arrays.equals compares padding element by element and treats two null arrays as equal.
        return Arrays.equals(padding, position.padding);
    }

    @Override
    public int hashCode() {
        long innerBearing = Double.doubleToLongBits(bearing);
        // Each double is folded to an int by XORing the high and low halves of its bit pattern and
        // mixed in with the usual multiply-by-31 step; Arrays.hashCode gives 0 for null padding.
        int result = (int) (innerBearing ^ (innerBearing >>> 32));
        result = 31 * result + (target != null ? target.hashCode() : 0);
        long innerTilt = Double.doubleToLongBits(tilt);
        result = 31 * result + (int) (innerTilt ^ (innerTilt >>> 32));
        long innerZoom = Double.doubleToLongBits(zoom);
        result = 31 * result + (int) (innerZoom ^ (innerZoom >>> 32));
        result = 31 * result + Arrays.hashCode(padding);
        return result;
    }

    @Override
    public String toString() {
        return "Target: " + target
                + ", Zoom:" + zoom
                + ", Bearing:" + bearing
                + ", Tilt:" + tilt
                + ", Padding:" + Arrays.toString(padding);
    }
}
