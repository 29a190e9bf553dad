/*
 * Holds two string totals that LoganSquare maps through the getters and setters; the generated
 * mapper creates instances with the no-argument constructor.
 */
package com.zallavan.cdmc18.Prono;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Match_prono {

    private String TOTAL2;
    private String TOTAL1;
    /**
     * Excluded from JSON in both directions.
     */
    @JsonIgnore
    private boolean watched;

    public Match_prono(){

    }

    /**
     * Takes TOTAL2 first, then TOTAL1.
     */
    public Match_prono(String TOTAL2, String TOTAL1){
        this.TOTAL2 = TOTAL2;
        this.TOTAL1 = TOTAL1;
    }

    public String getTOTAL2() {
        return TOTAL2;
    }

    public void setTOTAL2(String TOTAL2) {
        this.TOTAL2 = TOTAL2;
    }

    public String getTOTAL1() {
        return TOTAL1;
    }

    public void setTOTAL1(String TOTAL1) {
        this.TOTAL1 = TOTAL1;
    }
}
