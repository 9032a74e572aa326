/*
 * Shared constants: BigDecimal operands, a rounding mode and scale for BigDecimal arithmetic, and
 * lookup ids for task types, recurrence frequencies, water system types and a role. The task setup
 * widget reads the planned task type, the annual frequency and RECURRENCE_YEAR from here.
 */
package com.cyvarex.cupss.util;

import java.math.BigDecimal;

public class CUPSSConstants 
{
    public static final BigDecimal ZERO  						= new BigDecimal(0);
    public static final BigDecimal ONE   						= new BigDecimal(1);
    public static final BigDecimal TWELVE 					= new BigDecimal(12);
    public static final BigDecimal HUNDRED 					= new BigDecimal(100);
	public static final BigDecimal TWENTY_FIVE			 	= new BigDecimal(25);
	public static final BigDecimal ONE_POINT_ONE_EIGHT 		= new BigDecimal(1.18);
	public static final BigDecimal POINT_ONE                = new BigDecimal(0.1);
    public static final BigDecimal POINT_FIVE               = new BigDecimal(0.5);
    public static final BigDecimal POINT_THREE_THREE        = new BigDecimal(0.33);
    public static final BigDecimal POINT_SIX_SIX            = new BigDecimal(0.66);
    public static final BigDecimal POINT_THREE_FOUR         = new BigDecimal(0.34);
    public static final BigDecimal ONE_POINT_ONE            = new BigDecimal(1.1);
     public static final BigDecimal ONE_POINT_TWO            = new BigDecimal(1.2);
    
    /**
     * Legacy int rounding mode to pair with SCALE in BigDecimal methods that take an int mode; at
     * scale 2, half-even rounding turns 2.345 into 2.34 and 2.355 into 2.36, sending a tie toward
     * the even digit.
     */
    public static final int ROUNDING_MODE 						= BigDecimal.ROUND_HALF_EVEN;
    public static final int SCALE									= 2;
	
	/**
	 * Task type lookup ids; PLANNED has the same value as PLANNED_ROUTINE_MAINTENANCE, and it is
	 * the type the task setup widget gives every task it builds.
	 */
	public static final long LL_ID_TASK_TYPE_PLANNED = 245;
	public static final long LL_ID_TASK_TYPE_PLANNED_MONITORING = 244;
	public static final long LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE = 245;
	public static final long LL_ID_TASK_TYPE_PLANNED_REPAIR = 246;
	public static final long LL_ID_TASK_TYPE_PLANNED_REHABILITATION = 247;
	public static final long LL_ID_TASK_TYPE_PLANNED_REPLACEMENT = 248;
	public static final long LL_ID_TASK_TYPE_PLANNED_OTHER = 249;
	public static final long LL_ID_TASK_TYPE_UNSCHEDULED_MONITORING = 250;
	public static final long LL_ID_TASK_TYPE_UNSCHEDULED_ROUTINE_MAINTENANCE = 251;
	public static final long LL_ID_TASK_TYPE_UNSCHEDULED_REPAIR = 252;
	public static final long LL_ID_TASK_TYPE_UNSCHEDULED_REHABILITATION = 253;
	public static final long LL_ID_TASK_TYPE_UNSCHEDULED_REPLACEMENT = 254;
	public static final long LL_ID_TASK_TYPE_UNSCHEDULED_OTHER = 255;
	public static final long LL_ID_RECUR_FREQ_DAILY = 233;
	/**
	 * Years passed to Util.addYear when the task setup widget sets a task's recurrence end date.
	 */
	public static final int RECURRENCE_YEAR = 5;
	public static final long LL_ID_RECUR_FREQ_WEEKLY = 234;
	public static final long LL_ID_RECUR_FREQ_MONTHLY = 236;
	public static final long LL_ID_RECUR_FREQ_ANNUALLY = 237;

	public static long LL_ID_DRINKING_WATER=203;
	public static long LL_ID_WASTE_WATER=202;

	public static final long LL_ID_ROLE_OTHER = 171;
}
